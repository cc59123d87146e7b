/*
 * Declares get and set pairs for three int fields: an id and two counters, countProposals and
 * countUsers.
 */
package io.realm;

public interface info_raldevex_ko_data_model_database_realm_StatisticsRealmRealmProxyInterface {
    int realmGet$countProposals();

    int realmGet$countUsers();

    int realmGet$id();

    void realmSet$countProposals(int countProposals);

    void realmSet$countUsers(int countUsers);

    void realmSet$id(int id);
}
