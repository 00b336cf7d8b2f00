// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): the props normaliser's return type, written in Java so
// that Kotlin sees it as a platform type that fits both `Map<String, Map<String, Any>>` and `...Any?>>` declarations.
package io.dcloud.uniapp.vue;

public final class VueJavaTypes {
    private VueJavaTypes() {}

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static io.dcloud.uts.Map<String, io.dcloud.uts.Map<String, Object>> normalizePropsOptions(java.util.Map<String, ?> props) {
        if (props instanceof io.dcloud.uts.Map) return (io.dcloud.uts.Map) props;
        io.dcloud.uts.Map m = new io.dcloud.uts.Map();
        m.putAll(props);
        return m;
    }
}
