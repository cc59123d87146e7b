/*
 * Dagger subcomponent that field-injects the single profile field views, the avatar upload dialog
 * and the notification settings fragment, all from FieldsModule. A view is injected by calling
 * inject with itself. This must happen before the view reads any injected member, since those
 * members stay unset until then.
 */
package info.raldevex.ko.domain.injections.components

import dagger.Subcomponent

import info.raldevex.ko.domain.injections.annotations.PerActivity
import info.raldevex.ko.domain.injections.modules.FieldsModule
import info.raldevex.ko.presentation.main.profile.UploadAvatarDialog
import info.raldevex.ko.presentation.main.profile.fields.Avatar
import info.raldevex.ko.presentation.main.profile.fields.Email
import info.raldevex.ko.presentation.main.profile.fields.FirstName
import info.raldevex.ko.presentation.main.profile.fields.HouseView
import info.raldevex.ko.presentation.main.profile.fields.LastName
import info.raldevex.ko.presentation.main.profile.fields.Patronymic
import info.raldevex.ko.presentation.main.profile.fields.Phone
import info.raldevex.ko.presentation.main.profile.fields.StreetView
import info.raldevex.ko.presentation.main.profile.fields.TownView
import info.raldevex.ko.presentation.main.profile.fields.settings.NotifySettingsFragment

@PerActivity
@Subcomponent(modules = [(FieldsModule::class)])
interface FieldComponent {
    /**
     * The parameter name differs from the class, but Dagger matches only on the type
     * UploadAvatarDialog.
     */
    fun inject(updateAvatarDialog: UploadAvatarDialog)
    fun inject(avatar: Avatar)
    fun inject(email: Email)
    fun inject(firstName: FirstName)
    fun inject(patronymic: Patronymic)
    fun inject(lastName: LastName)
    fun inject(phone: Phone)
    fun inject(notifySettingsFragment:NotifySettingsFragment)
    /**
     * The town, street and house views are resolved from the same module as the name, email and
     * phone fields.
     */
    fun inject(town: TownView)
    fun inject(street: StreetView)
    fun inject(house: HouseView)
}
