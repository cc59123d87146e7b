/*
 * Navigation contract for the main screen: it adds moves to feed, events, organizations,
 * proposals, auth, web text and dialogs to BaseRouter's back handling, together with screen
 * blocking, the tutorial and the menu.
 */
package info.raldevex.ko.presentation.main;

import android.net.Uri;

import info.raldevex.ko.data.model.database.Attachment;
import info.raldevex.ko.data.model.database.Profile;
import info.raldevex.ko.data.model.database.Proposal;

import java.util.Map;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface IMainRouter extends BaseRouter {

  /**
   * String keys naming main sections, and SETTINGS alone is upper case, so compare them exactly as
   * written.
   */
  String MENU = "menu";

  String NEWS_AND_POLLS = "news_and_polls";
  String FEED = "feed";
  String EVENTS = "events";
  String PROPOLSALS = "propolsals";
  String ORGANIZATIONS = "organizations";
  String SETTINGS = "SETTINGS";

  void goToFeed();

  void goToEvents();

  void goToOrganizations();

  void goToOrganizations(int organizationId);

  void goToAuth();

  void goToDetailProposal(Proposal proposal);

  void goToUnsupportedDummy(Profile profile);

  void goToProposals(String tab);

  void goToNewProposal(Map<String, String> fields);

  void goToEditDraftProposal(long proposalId);

  void blockScreen(boolean isTransparent);

  void showTutorial();

  /**
   * Receives the phone number, the smsExpired value and a route.
   */
  void showSmsFragment(String phone, long smsExpired, String route);

  void openMenu();

  void setEventsTabOpenFirst(boolean isFirst);

  void goToWebText(String textKey, String title);

  /**
   * Passes the SubRX typed on Attachment together with the image Uri to the upload dialog.
   */
  void goToUploadAvatarDialog(SubRX<Attachment> imageRx, Uri uri);

  void closeUploadAvatarDialog();
}
