/*
 * Keeps one ProxyCore, set once at construction and read through the public final field.
 */
package maps;

import maps.internal.ProxyCore;

public final class DelegateHolder {
    public final ProxyCore delegate;

    public DelegateHolder(ProxyCore delegate) {
        this.delegate = delegate;
    }
}
