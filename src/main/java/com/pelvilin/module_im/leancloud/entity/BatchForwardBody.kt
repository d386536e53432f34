/*
 * Wraps a nullable list of BatchForwardModel entries into one object.
 */
package com.pelvilin.module_im.leancloud.entity

class BatchForwardBody(
    var batchForwardList: List<BatchForwardModel>?,
)
