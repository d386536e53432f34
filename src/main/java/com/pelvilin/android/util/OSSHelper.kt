/*
 * Uploads local files to one OSS bucket with a single shared client and returns each object's
 * public URL. init must run first, because every upload reads the lateinit client. The three
 * upload paths work in different ways. uploadObjectSync blocks and returns the URL. uploadAsync
 * reports one result to the listener passed in. uploadListAsync chains asynchronous uploads one
 * after another through the shared queue, index and result map, and reports them through the
 * uploadListener field. Every object key is the current time in milliseconds plus an extension
 * taken from the path, and objectUrl rebuilds the address from the endpoint's form.
 */
package com.pelvilin.android.util

import android.content.Context
import android.util.Log
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider
import com.alibaba.sdk.android.oss.common.utils.OSSUtils
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * @description Aliyun OSS Helper
 */
object OSSHelper {

    private lateinit var client: OSS
    const val accessKeyID = "YOUR_ACCESS_KEY_ID"
    const val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"
    // The OSS address is a setting (system property "oss.endpoint"), so a test or the start command
    // can point uploads at the server stand-in.
    val endpoint: String = System.getProperty("oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com")
    val endpointHost: String = java.net.URI(endpoint).rawAuthority
    const val bucketName = "st-im"

    /**
     * Must run before any upload, since reading the lateinit client before it is set throws
     * UninitializedPropertyAccessException.
     */
    fun init(context: Context) {
        // An endpoint the SDK takes for an IP address gets this as its Host header, and none without
        // it (OkHttp then refuses the request); Aliyun's own hosts don't use it.
        val conf = ClientConfiguration().apply { ipWithHeader = endpointHost }
        // Each request's string to sign is signed on the device by OSSUtils.sign with the two key
        // constants, so no token service is called.
        client = OSSClient(context, endpoint, object : OSSCustomSignerCredentialProvider() {
            override fun signContent(content: String): String {
                return OSSUtils.sign(accessKeyID, accessKeySecret, content)
            }
        }, conf)
    }

    /**
     * @throws com.alibaba.sdk.android.oss.ServiceException must!!!
     */
    @Throws(com.alibaba.sdk.android.oss.ServiceException::class)
    fun uploadObjectSync(filePath: String): String {
        // 构造上传请求。
        val objectKey: String
        // The checks run in order: ".mp4" matches case-sensitively and ".gif" ignores case, so
        // "a.MP4" gets a .jpg key. Only the extension survives in the key.
        objectKey = when {
            filePath.contains(".mp4") -> System.currentTimeMillis().toString() + ".mp4"
            filePath.contains(".gif", true) -> System.currentTimeMillis().toString() + ".gif"
            else -> System.currentTimeMillis().toString() + ".jpg"
        }
        val put = PutObjectRequest(bucketName, objectKey, filePath)

        // 上传文件。
        val putResult = client.putObject(put)
        // Only status 200 counts as success; any other status throws IllegalStateException naming
        // the local path.
        if (putResult.statusCode == 200) {
            return objectUrl(objectKey)
        }
        throw IllegalStateException("upload failed:".plus(filePath))
    }

    fun uploadAsync(filePath: String, uploadListener: UploadListener) {
        // 构造上传请求。
        val objectKey = when {
            filePath.contains(".mp4") -> System.currentTimeMillis().toString() + ".mp4"
            filePath.contains(".gif", true) -> System.currentTimeMillis().toString() + ".gif"
            // Unlike the sync path, ".jpeg" (any case) keeps its own extension here.
            filePath.contains(".jpeg", true) -> System.currentTimeMillis().toString() + ".jpeg"
            else -> System.currentTimeMillis().toString() + ".jpg"
        }

        val put = PutObjectRequest(bucketName, objectKey, filePath)
        // 需要进度回调的情况下配置，不需要的情况下可以不配置。
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
            // The ratio is rounded to two decimals, so 1000 of 3000 bytes reports 0.33.
            val progress = BigDecimal(currentSize.toDouble() / totalSize)
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            uploadListener?.onProgress(progress)
        }

        client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val url = objectUrl(objectKey)
                // The single entry maps the local path to its URL.
                uploadListener?.onSuccess(mapOf(filePath to url))
                // This also resets the list-upload state shared with uploadListAsync.
                clearCache()
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: com.alibaba.sdk.android.oss.ServiceException?) {
                uploadListener?.onFailure()
                clientException?.printStackTrace()
                serviceException?.let {
                    Log.e("ErrorCode", it.errorCode)
                    Log.e("RequestId", it.requestId)
                    Log.e("HostId", it.hostId)
                    Log.e("RawMessage", it.rawMessage)
                }
                clearCache()
            }
        })
    }

    /**
     * State for uploadListAsync lives on the object, so at any moment it describes one chained
     * sequence.
     */
    private var urlQueue = mutableListOf<String>()
    private var resultMap: MutableMap<String, String> = mutableMapOf()
    var uploadListener: UploadListener? = null

    /**
     * Upload one by one
     */
    fun uploadListAsync(list: MutableList<String>) {
        // Paths are appended to whatever is already queued before the chain advances.
        urlQueue.addAll(list)
        checkNeedUpload()
    }

    /**
     * Starts at -1 so the first checkNeedUpload moves it to index 0.
     */
    private var curIndex = -1
    private fun checkNeedUpload() {
        curIndex++
        if (curIndex > urlQueue.size - 1) {
            uploadListener?.onSuccess(resultMap.toMutableMap())
            clearCache()
            return
        }
        // 构造上传请求。
        val objectKey = when {
            // ".jpg" and ".png" both get .jpg keys and ".gif" ignores case. Anything else, ".jpeg"
            // included, gets an .mp4 key.
            urlQueue[curIndex].contains(".jpg") -> System.currentTimeMillis().toString() + ".jpg"
            urlQueue[curIndex].contains(".png") -> System.currentTimeMillis().toString() + ".jpg"
            urlQueue[curIndex].contains(".gif", true) -> System.currentTimeMillis().toString() + ".gif"
            else -> System.currentTimeMillis().toString() + ".mp4"
        }

        val put = PutObjectRequest(bucketName, objectKey, urlQueue[curIndex])
        // 需要进度回调的情况下配置，不需要的情况下可以不配置。
        put.progressCallback = OSSProgressCallback<PutObjectRequest> { request, currentSize, totalSize ->
            val progress = BigDecimal(currentSize.toDouble() / totalSize)
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            Log.d("PutObject", "进度：总共" + urlQueue.size + " ,当前第" + curIndex + "," + "已完成" + progress)
        }

        client.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                val url = objectUrl(objectKey)
                // Keyed by local path, so a path queued twice keeps only its last URL.
                resultMap[urlQueue[curIndex]] = url
                // The next upload starts only from this success callback, so files go strictly one
                // at a time in queue order.
                checkNeedUpload()
            }

            // A failure ends the chain: later files are never sent, the results gathered so far
            // are dropped, and the state is reset.
            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: com.alibaba.sdk.android.oss.ServiceException?) {
                uploadListener?.onFailure()
                clientException?.printStackTrace()
                serviceException?.let {
                    Log.e("ErrorCode", it.errorCode)
                    Log.e("RequestId", it.requestId)
                    Log.e("HostId", it.hostId)
                    Log.e("RawMessage", it.rawMessage)
                }
                clearCache()
            }
        })
    }

    private fun clearCache() {
        urlQueue.clear()
        resultMap.clear()
        // Reset to -1 so the next list starts again at index 0.
        curIndex = -1
    }

    /**
     * Where the SDK put the object: bucket.host for Aliyun's own hosts, host/bucket for an IP
     * address, and the host alone for any other domain (a bucket's own domain).
     */
    private fun objectUrl(objectKey: String): String {
        val uri = java.net.URI(endpoint)
        val base = "${uri.scheme}://$endpointHost"
        return when {
            OSSUtils.isOssOriginHost(uri.host) -> "${uri.scheme}://$bucketName.$endpointHost/$objectKey"
            OSSUtils.isValidateIP(uri.host) -> "$base/$bucketName/$objectKey"
            else -> "$base/$objectKey"
        }
    }

    // Its members are declared in Java (OSSUploadListener), so callers may take the map as Map or
    // MutableMap.
    interface UploadListener : OSSUploadListener
}
