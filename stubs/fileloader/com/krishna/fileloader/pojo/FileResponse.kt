// Stand-in for com.krishna.fileloader.pojo.FileResponse (the FileLoader library, not served here).
package com.krishna.fileloader.pojo

class FileResponse<T>(val body: T)
