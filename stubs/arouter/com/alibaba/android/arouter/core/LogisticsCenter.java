// Stand-in for ARouter 1.5 (arouter-api): only what this app calls. Holds the route tables that
// ARouter.init loads from the project's generated classes and fills in a Postcard from them.
package com.alibaba.android.arouter.core;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class LogisticsCenter {
    /** Group name to its table class, as the ARouter$$Root$$* classes register them. */
    public static final Map<String, Class<? extends IRouteGroup>> groupsIndex = new HashMap<>();
    /** Path to route, filled group by group on first use. */
    public static final Map<String, RouteMeta> routes = new HashMap<>();
    /** Provider interface name to route, from the ARouter$$Providers$$* classes. */
    public static final Map<String, RouteMeta> providersIndex = new HashMap<>();
    /** The interceptors, created and initialised, in ascending priority. */
    public static final List<IInterceptor> interceptors = new ArrayList<>();
    private static final Map<Class<?>, IProvider> providers = new HashMap<>();
    /** Groups looked up by their table's name because no Root listed them (a Root waits for all its groups). */
    private static final java.util.Set<String> groupsByName = new java.util.HashSet<>();
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";
    private static Context context;

    private LogisticsCenter() {
    }

    /** Loads each module's generated Root, Providers and Interceptors classes; missing ones are skipped. */
    public static synchronized void init(Context context, String... modules) {
        LogisticsCenter.context = context;
        // A second interceptor with the same priority silently replaces the first in this TreeMap,
        // whereas arouter-api's map throws on a duplicate priority.
        Map<Integer, Class<? extends IInterceptor>> byPriority = new TreeMap<>();
        for (String module : modules) {
            IRouteRoot root = load("Root$$" + module);
            if (root != null) root.loadInto(groupsIndex);
            IProviderGroup providerGroup = load("Providers$$" + module);
            if (providerGroup != null) providerGroup.loadInto(providersIndex);
            IInterceptorGroup interceptorGroup = load("Interceptors$$" + module);
            if (interceptorGroup != null) interceptorGroup.loadInto(byPriority);
        }
        // Interceptors are built and initialised here, on the calling thread, whereas arouter-api
        // does this later on its own thread pool.
        for (Class<? extends IInterceptor> type : byPriority.values()) {
            IInterceptor interceptor = newInstance(type);
            interceptor.init(context);
            interceptors.add(interceptor);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T load(String name) {
        try {
            return (T) newInstance(Class.forName(ROUTES + name));
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Sets destination and type on the postcard; throws when no table holds its path. */
    public static synchronized void completion(Postcard postcard) {
        RouteMeta meta = routes.get(postcard.getPath());
        if (meta == null) {
            Class<? extends IRouteGroup> group = groupsIndex.remove(postcard.getGroup());
            if (group == null && groupsByName.add(postcard.getGroup())) group = groupTable(postcard.getGroup());
            if (group == null) {
                // arouter-api throws its NoRouteFoundException here rather than an
                // IllegalStateException.
                throw new IllegalStateException("There is no route match the path [" + postcard.getPath()
                        + "], in group [" + postcard.getGroup() + "]");
            }
            newInstance(group).loadInto(routes);
            completion(postcard);
            return;
        }
        postcard.setDestination(meta.getDestination());
        postcard.setType(meta.getType());
        postcard.setPriority(meta.getPriority());
        postcard.setExtra(meta.getExtra());
        if (meta.getType() == RouteType.PROVIDER) {
            IProvider provider = providers.get(meta.getDestination());
            if (provider == null) {
                provider = (IProvider) newInstance(meta.getDestination());
                provider.init(context);
                providers.put(meta.getDestination(), provider);
            }
            postcard.setProvider(provider).greenChannel();
        } else if (meta.getType() == RouteType.FRAGMENT) {
            postcard.greenChannel();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends IRouteGroup> groupTable(String group) {
        try {
            return (Class<? extends IRouteGroup>) Class.forName(ROUTES + "Group$$" + group);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static <T> T newInstance(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }
}
