// Stand-in for Realm Java's annotations (io.realm.annotations); the Realm stand-in (../Realm.kt) reads PrimaryKey.
package io.realm.annotations

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmClass

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class RealmModule(val allClasses: Boolean = false, val library: Boolean = false)
