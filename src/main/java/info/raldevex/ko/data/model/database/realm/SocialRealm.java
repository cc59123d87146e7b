/*
 * Stores a social account in Realm, keyed by socialId, with a type and a token. The public getters
 * and setters call the realmGet$/realmSet$ accessors instead of touching fields. A Realm proxy
 * subclass can therefore override those accessors to read and write the database. On a plain
 * instance they just use the fields below.
 */
package info.raldevex.ko.data.model.database.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

@Deprecated
public class SocialRealm extends RealmObject
        implements info_raldevex_ko_data_model_database_realm_SocialRealmRealmProxyInterface {

    /**
     * Marks socialId as the Realm primary key, so Realm keeps at most one stored object per id.
     */
    @PrimaryKey
    private long socialId;
    private String socialType;
    private String socialToken;

    public SocialRealm() {
        // When this instance is a Realm proxy, it is linked to its Realm context here, before any
        // accessor can run.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getSocialId() {
        return realmGet$socialId();
    }

    public void setSocialId(long socialId){realmSet$socialId(socialId);}

    public String getSocialType() {
        return realmGet$socialType();
    }

    public void setSocialType(String socialType) {realmSet$socialType(socialType); }

    public String getSocialToken() {
        return realmGet$socialToken();
    }

    public void setSocialToken(String socialToken){realmSet$socialToken(socialToken);}

    /**
     * These overrides serve unmanaged instances; the public accessors above always route through
     * them.
     */
    @Override
    public long realmGet$socialId() {
        return socialId;
    }

    @Override
    public String realmGet$socialToken() {
        return socialToken;
    }

    @Override
    public String realmGet$socialType() {
        return socialType;
    }

    @Override
    public void realmSet$socialId(long socialId) {
        this.socialId = socialId;
    }

    @Override
    public void realmSet$socialToken(String socialToken) {
        this.socialToken = socialToken;
    }

    @Override
    public void realmSet$socialType(String socialType) {
        this.socialType = socialType;
    }

}
