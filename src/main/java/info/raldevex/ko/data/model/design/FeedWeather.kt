/*
 * Holds a feed weather temperature as text along with its remote icon.
 */
package info.raldevex.ko.data.model.design

class FeedWeather(
    val temperature: String,
    val icon: RemoteImage
)
