/*
 * Login state that Gson maps from the isLogin and sessionid keys, and that can be passed in
 * Intents as a Parcelable.
 */
package com.daldero.module.user.data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginUserModel(
    @SerializedName("isLogin")
    var isLogin: Int,
    @SerializedName("sessionid")
    var sessionid: String
) : Parcelable
