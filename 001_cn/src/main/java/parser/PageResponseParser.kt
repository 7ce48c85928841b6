package parser

import com.daldero.library.net.entity.base.ApiEncryptPageResponse
import com.google.gson.reflect.TypeToken
import rxhttp.wrapper.parse.Parser
import java.lang.reflect.Type

/** Parses a paged answer, data = {"encryptData":[...],"page":n,"total":n}, with elements of [elementType]. */
class PageResponseParser<T>(elementType: Type) : Parser<ApiEncryptPageResponse<T>> by ResponseParser(
    TypeToken.getParameterized(ApiEncryptPageResponse::class.java, elementType).type
)
