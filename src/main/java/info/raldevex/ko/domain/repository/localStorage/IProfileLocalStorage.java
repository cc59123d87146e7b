/*
 * Keeps the user profile, the access token and the town list on the device.
 */
package info.raldevex.ko.domain.repository.localstorage;

import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.rest.Town;

import java.util.List;

import javax.annotation.Nullable;

public interface IProfileLocalStorage {

  void logout();

  Profile getProfile();

  void addProfile(Profile profile);

  void updateProfile(Profile profile);

  /**
   * Marked nullable, so callers must allow for there being no token.
   */
  @Nullable String getAccessToken();

  void updateAccessToken(String accessToken);

  List<Town> getTowns();

  void saveTowns(List<Town> towns);
}
