package soft.eac.appmvptemplate.common

/**
 * One object that gives both activity results and permission results.
 */
interface IPermissionAndResultProvider : IOnActivityResultProvider, IOnRequestPermissionsResultProvider
