/*
 * Lists the static web text pages, each with a key and a display title. Each constant is made
 * Parcelable by writing only its constant name.
 */
package info.raldevex.ko.data

import android.os.Parcel
import android.os.Parcelable

enum class WebTexts(val key: String, val title: String) : Parcelable {
    ABOUT("about", "О приложении"),
    RULES("rules", "Правила пользования"),
    POLICY("politics", "Политика конфиденциальности"),
    AGREEMENT("user-agreement", "Пользовательское соглашение"),
    CONSENT_TREATMENT("consent-treatment", "Согласие на обработку персональных данных");

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the enum name is written; key and title come back from the constant itself.
        parcel.writeString(name)
    }

    /**
     * Reads the name back and resolves it with valueOf, so an unknown name throws, and a null one
     * fails at !!.
     */
    companion object CREATOR : Parcelable.Creator<WebTexts> {
        override fun createFromParcel(parcel: Parcel) =
                WebTexts.valueOf(parcel.readString()!!)

        override fun newArray(size: Int) =
                arrayOfNulls<WebTexts?>(size)
    }
}
