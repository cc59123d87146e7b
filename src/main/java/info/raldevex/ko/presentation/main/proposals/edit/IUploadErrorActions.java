/*
 * Single action, delete, that upload-error handling can invoke.
 */
package info.raldevex.ko.presentation.main.proposals.edit;

public interface IUploadErrorActions {
    void delete();
}
