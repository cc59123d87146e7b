/*
 * Holds one selectable row of a filter check list, with an id, a Type, a name and a checked flag,
 * plus the flag's starting value so callers can detect a change. getContentFilterType maps the
 * Type to a ContentFilter code.
 */
package info.raldevex.ko.presentation.filters.model;

import info.raldevex.ko.data.model.database.ContentFilter;

public class CheckListItemData {
  public enum Type { CATEGORY, PROPOSAL_TYPE, PROPOSAL_STATUS, TYPE_FEED_CATEGORY };

  private Type type;
  private int id;
  private String name;
  private boolean isChecked;
  private boolean isCheckedInit;

  private CheckListItemData() { }

  public CheckListItemData(int id, Type type, String name) {
    this(id, type, name, false);
  }

  public CheckListItemData(int id, Type type, String name, boolean checked) {
    this.id = id;
    this.type = type;
    this.name = name;
    // Both flags start equal, so a new item reports isChanged as false.
    this.isCheckedInit = isChecked = checked;
  }

  public int getId() {
    return id;
  }

  public Type getType() {
    return type;
  }

  public String getName() {
    return name;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    this.isChecked = checked;
  }

  /**
   * Compares with the construction value, not the last set value: built checked, then
   * setChecked(false) gives true; setting it back to true gives false again.
   */
  public boolean isChanged() {
    return isChecked != isCheckedInit;
  }

  // Maps the item type to its content filter code; proposal status is the default.
  public int getContentFilterType() {
    if (type == CheckListItemData.Type.CATEGORY) {
      return ContentFilter.TYPE_PROPOSALS_CATEGORY;
    } else if (type == CheckListItemData.Type.PROPOSAL_TYPE) {
      return ContentFilter.TYPE_PROPOSAL_TYPE;
    } else if (type == CheckListItemData.Type.TYPE_FEED_CATEGORY) {
      return ContentFilter.TYPE_FEED_CATEGORY;
    } else {
      return ContentFilter.TYPE_PROPOSAL_STATUS;
    }
  }
}
