/*
 * Holds the API base address and the addresses derived from it.
 */
package com.pelvilin.app.uiframework.base

class ApiManager {
    companion object {

        /**
         * The default is used only when the JVM property "api.base" is unset.
         */
        val API_BASE: String = System.getProperty("api.base", "https://api.sample.example/")  //接口地址, setting "api.base"
        /**
         * The base is joined directly to "sns/", so it needs a trailing slash.
         */
        val API_IM_CLIENT="${ApiManager.API_BASE}sns/"
        val apiClientUrl: String @JvmName("apiClientUrl") get() = API_IM_CLIENT
        fun getApiClientUrl():String{
            return API_IM_CLIENT
        }

        /**
         * 上传接口地址
         */
        fun getUploadClientApiAddress():String{
            // Uploads go to the bare base, without the "sns/" segment.
            return ApiManager.API_BASE
        }
    }
}
