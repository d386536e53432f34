/*
 * Holds a place's title, description and coordinates, all nullable, as a Serializable value.
 */
package com.pelvilin.module_im.leancloud.entity

import java.io.Serializable

data class AddressModel(
    var locationTitle: String?,
    var locationDesc: String?,
    var latitude: Double?,
    var longitude: Double?,
) : Serializable
