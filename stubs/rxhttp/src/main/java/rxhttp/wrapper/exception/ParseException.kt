// Stand-in for RxHttp's rxhttp.wrapper.exception.ParseException (liujingxing/RxHttp): a failure the
// server reported, with its code and message.
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message)
