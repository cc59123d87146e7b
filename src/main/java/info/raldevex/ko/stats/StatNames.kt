/*
 * Holds string constants used as attribute names in statistics events; each value is the literal
 * name that gets sent, and Event has only an empty companion object.
 */
package info.raldevex.ko.stats

class StatNames {
  class Event {
    companion object
  }

  class Attr {
    companion object {
      const val FIRST_NAME = "Имя"
      const val LAST_NAME = "Фамилия"
      const val PHONE_NUMBER = "Номер телефона"
      const val EMAIL = "Электронная почта"
      const val TOWN = "Населенный пункт"
      const val STREET = "Адрес: улица"
      const val HOUSE = "Адрес: дом"
      const val USER_ID = "ID Пользователя"
      const val APP_UUID = "UUID приложения"
      const val VERSION = "app_version"
      const val PERMISSION = "разрешение"
      const val EVENT_TYPE = "виды событий"
      const val EVENT_ID = "ID события"
      const val GROUP_VIDEO = "Группа видео"
      const val SEARCH_TEXT = "текст"
    }
  }
}
