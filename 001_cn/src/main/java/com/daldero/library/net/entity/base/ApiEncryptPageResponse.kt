package com.daldero.library.net.entity.base

/** One page of a list answer; encryptData is the page's items (the name stays, nothing is encrypted). */
data class ApiEncryptPageResponse<T>(
    val encryptData: List<T> = emptyList()
)
