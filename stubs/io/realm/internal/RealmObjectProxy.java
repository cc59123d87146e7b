// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy: the interface of generated managed proxies. The
// Realm stand-in generates none, so no object implements it; model constructors still test for it.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
