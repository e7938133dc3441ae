/*
 * Wraps an OkHttp Cookie so that it can go through Java serialization. Both cookie fields are
 * transient, so default serialization writes nothing for them, and writeObject and readObject
 * carry the data instead. writeObject writes nine cookie attributes in a fixed order. readObject
 * reads them back in the same order and builds a new Cookie into clientCookie. getCookie returns
 * that rebuilt cookie when it exists, and otherwise the one passed to the constructor.
 */
package com.callenix.baselibrary.retrofit.cookie.store;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableHttpCookie implements Serializable {
    /**
     * Must stay the same for data already serialized to be read back.
     */
    private static final long serialVersionUID = 6374381323722046732L;

    /**
     * Not restored on deserialization, so after reading it is null and only clientCookie holds the
     * cookie.
     */
    private final transient Cookie cookie;
    private transient Cookie clientCookie;

    public SerializableHttpCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public Cookie getCookie() {
        Cookie bestCookie = cookie;
        if (clientCookie != null) {
            bestCookie = clientCookie;
        }
        return bestCookie;
    }



    /**
     * The write order must match the read order in readObject exactly; changing either one alone
     * breaks reading.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(cookie.name());
        out.writeObject(cookie.value());
        out.writeLong(cookie.expiresAt());
        out.writeObject(cookie.domain());
        out.writeObject(cookie.path());
        out.writeBoolean(cookie.secure());
        out.writeBoolean(cookie.httpOnly());
        out.writeBoolean(cookie.hostOnly());
        out.writeBoolean(cookie.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        boolean persistent = in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder()
                .name(name)
                .value(value);
        // Only persistent cookies carry an expiry; session cookies must stay non-persistent.
        builder = persistent ? builder.expiresAt(expiresAt) : builder;
        // A host-only cookie is rebuilt with hostOnlyDomain, so it again matches only that exact
        // host and not its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        // Stored separately from cookie, which getCookie uses as the reason to prefer this value.
        clientCookie = builder.build();
    }
}
