/*
 * Merges the activity-result and permission-result provider contracts into one type.
 */
package info.raldevex.ko.presentation.main

interface IPermissionAndResultProvider : IOnActivityResultProvider, IOnRequestPermissionsResultProvider
