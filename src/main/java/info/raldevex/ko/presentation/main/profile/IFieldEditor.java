package info.raldevex.ko.presentation.main.profile;

public interface IFieldEditor {
    // запускает редактирование этого поля
    void startEditor();
    // устанавливает значение для этого поля
    void setFieldValue(String value);

    /**
     * Checks whether the given text is an acceptable value for this field.
     */
    boolean isValidated(String value);
}
