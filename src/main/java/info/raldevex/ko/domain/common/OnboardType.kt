/*
 * Kinds of onboarding item, carried in parcels by constant name.
 */
package info.raldevex.ko.domain.common

enum class OnboardType {
    APP_SHARE,
    CONTEST,
    PRIZE,
    GUARANTEE_PRIZES,
    TELEGRAM
}
