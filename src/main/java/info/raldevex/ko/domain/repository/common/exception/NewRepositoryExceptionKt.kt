/*
 * Unwraps a Retrofit response body, or throws NewRepositoryException when there is none.
 */
@file:JvmName("NewRepositoryExceptionKt")

package info.raldevex.ko.domain.repository.common.exception

import retrofit2.Response

fun <T> Response<T>.bodyOrThrow(): T {
    val body = body()
    if (body != null) return body
    // Retrofit has no body for non-2xx responses, and an empty 2xx such as 204 also lands here.
    throw NewRepositoryException(this)
}
