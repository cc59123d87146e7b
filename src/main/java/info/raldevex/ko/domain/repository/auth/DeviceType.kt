package info.raldevex.ko.domain.repository.auth

/**
 * toString() is sent to the server, so renaming a constant changes the sent value.
 */
enum class DeviceType {
    google, //Google Apps Services
    huawei // Huawei Mobile Services
}
