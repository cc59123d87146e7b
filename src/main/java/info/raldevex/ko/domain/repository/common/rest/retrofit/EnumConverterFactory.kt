/*
 * Lets Retrofit turn enum values used as string parameters, such as path or query values, into the
 * name from their @SerializedName annotation. For example, a constant ACTIVE annotated
 * @SerializedName("active") becomes "active". For non-enum types it returns null, so Retrofit
 * moves on to other converters.
 */
package info.raldevex.ko.domain.repository.common.rest.retrofit

import com.google.gson.annotations.SerializedName
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

@Deprecated("Кажется безсполезен, но нужно проверить")
class EnumConverterFactory : Converter.Factory() {

    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<Enum<*>, String>? {
        if (type is Class<*> && type.isEnum) {
            return Converter<Enum<*>, String> { enumValue ->
                var newNameValue: String? = null
                try {
                    // Reads the annotation from the public field of this constant. Any reflection
                    // failure is swallowed, and a constant without the annotation falls back to
                    // toString.
                    newNameValue = enumValue::class.java.getField(enumValue.name)
                        .getAnnotation(SerializedName::class.java)?.value
                } catch (exc: Exception) {
                }
                newNameValue ?: enumValue.toString()
            }
        }
        return null
    }
}
