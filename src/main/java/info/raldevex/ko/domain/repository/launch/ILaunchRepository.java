/*
 * Gives access to statistics, delivered through a SubRX callback rather than returned.
 */
package info.raldevex.ko.domain.repository.launch;

import info.raldevex.ko.data.model.database.Statistics;

import soft.eac.appmvptemplate.common.rx.SubRX;

public interface ILaunchRepository {

  void getStatistics(SubRX<Statistics> callback);
}
