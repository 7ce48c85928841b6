package common

import com.blankj.utilcode.util.FileUtils
import java.io.File

/**
 * 文件名、是否存在、目录、扩展名与大小，交给 utilcodex 的 FileUtils。
 */
object FileHelp {
    /** The name after the last separator of a path or URL, e.g. "a/b.pdf" gives "b.pdf". */
    fun getFileName(filePath: String?): String = FileUtils.getFileName(filePath)

    fun isFileExists(filePath: String?): Boolean = FileUtils.isFileExists(filePath)

    fun getDirName(file: File?): String = FileUtils.getDirName(file)

    fun createOrExistsDir(dirPath: String?): Boolean = FileUtils.createOrExistsDir(dirPath)

    /** The extension without the dot, e.g. "dwg". */
    fun getFileExtension(filePath: String?): String = FileUtils.getFileExtension(filePath)

    /** A readable size such as "1.5MB". */
    fun formatSize(file: File?): String = FileUtils.getSize(file)
}
