/*
 * An OkHttp interceptor that rewrites form-style POST and PUT bodies as JSON objects sent as
 * application/json. The original request is sent unchanged when its path is one of three oauth2
 * endpoints, its method is anything else, its body is empty or already a JSON object, or reading
 * or decoding the body throws. isJson decides the JSON-object case. Every value becomes a JSON
 * string, so "name=A%20B&age=3" becomes {"name":"A B","age":"3"}.
 */
package com.pelvilin.app.net.interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URLDecoder
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request=chain.request();
        val charset = Charset.forName("UTF-8")
        if(request.url.encodedPath=="/im-client/oauth2/userInfo"||request.url.encodedPath=="/im-client/oauth2/access_token"||request.url.encodedPath=="/im-client/oauth2/webUserInfo"){
            return chain.proceed(request)
        }
        when(request.method.lowercase().trim()){
            "post","put"->{
                // This reads the body from the chain's request, not the local variable; at this
                // point both hold the same request.
                val body=chain.request().body
                body?.let {
                    try {
                        val buffer=Buffer()
                        // Copying the body into a buffer is the only way to read its text, and the
                        // original body object is left in place.
                        body.writeTo(buffer)
                        // The body is split on "&" and "=", and each name and value is then URL-decoded.
                        var body= buffer.readString(charset).trim()
                        // As before, a body that does not URL-decode as a whole (such as a file
                        // upload) throws here and is sent unchanged.
                        URLDecoder.decode(body,"utf-8")
                        // An empty body skips conversion and keeps its original content type.
                        if(body.isNotEmpty()){
                            // Only a JSON object counts here; arrays and other JSON go through the
                            // form conversion below.
                            if(!isJson(body)){
                                var newBody=JsonObject()
                                val bodyArray=body.split("&")
                                for (item in bodyArray.indices){
                                    // A limit of 2 keeps any further "=" in the value, so "a=b=c"
                                    // gives name "a" and value "b=c".
                                    val arrayitems=bodyArray[item].split("=", limit = 2)
                                    // A pair without "=" (such as "flag") is dropped, and a
                                    // repeated name keeps only its last value, because addProperty
                                    // replaces it.
                                    if(arrayitems.size>1){
                                        //防止部分数据值为空
                                        newBody?.addProperty(URLDecoder.decode(arrayitems[0],"utf-8"),URLDecoder.decode(arrayitems[1],"utf-8"))
                                    }
                                }

                                val newRequestBody: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(newBody))
                                //重新赋值
                                var authorizationBuilder=request.newBuilder()
                                // The request is rebuilt with the same method it arrived with, and
                                // the other builder settings stay as they were.
                                when(request.method.lowercase().trim()){
                                    "post"->
                                        authorizationBuilder.post(newRequestBody)
                                    "put"->
                                        authorizationBuilder.put(newRequestBody)
                                }
                                request=authorizationBuilder.build()
                            }
                        }

                    }catch (ex:Exception){
                        // request is reassigned only as the last step of the try block, so a
                        // failure here always sends the original request.
                        return chain.proceed(request)
                    }

                }

            }
        }
        return chain.proceed(request)
    }

    /**
     * 判断是否是json结构
     */
    fun isJson(data: String): Boolean {
        // asJsonObject throws when the parsed value is not an object, so "[1]" or a plain word
        // returns false.
        try {
            JsonParser().parse(data).asJsonObject
            return true
        } catch (e: Exception) {

        }
        return false
    }
}
