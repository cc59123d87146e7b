/*
 * Stores launch statistics as a StatisticsRealm object and reads them back.
 */
package info.raldevex.ko.domain.repository.localstorage;

import info.raldevex.ko.data.model.database.realm.StatisticsRealm;

public interface ILaunchLocalStorage {

  void setStatistics(StatisticsRealm statistics);

  StatisticsRealm getStatistics();
}
