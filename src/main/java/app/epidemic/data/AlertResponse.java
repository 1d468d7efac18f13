/*
 * Models weather alerts and maps each alert's level and type codes to display values. A BeanItem
 * holds one alert's text fields and its raw level and type code strings, and its two lookups scan
 * the enums for an equal code. The level enum carries a title colour and a logo background, and
 * the type enum carries a logo drawable. An unknown or missing code falls back to BLUE or OTHER,
 * so the display always gets a value.
 */
package app.epidemic.data;

import com.androidweather.projects.happy.R;

import java.io.Serializable;

/**
 * Weather alerts; a BeanItem is one alert, its type and level given as codes.
 */
public class AlertResponse {

    public static class BeanAlert {

        /**
         * It is Serializable, so an alert can be passed whole in an Intent or Bundle.
         */
        public static class BeanItem implements Serializable {
            private String location;
            private String title;
            private String description;
            private String source;
            private String publish_time;
            private String type;
            private String level;

            public String getLocation() {
                return location;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getSource() {
                return source;
            }

            public String getPublish_time() {
                return publish_time;
            }

            /**
             * This is a linear scan over the four levels, comparing each enum's own code to the
             * stored one. A null level matches nothing and gives BLUE. For example, level "03"
             * returns ORANGE, while "3" matches nothing and also returns BLUE.
             */
            public CodeLevel getCodeLevel() {
                for (CodeLevel l : CodeLevel.values()) {
                    if (l.code.equals(level)) {
                        return l;
                    }
                }
                return CodeLevel.BLUE;
            }

            /**
             * The scan works the same way as for the level. For example, type "07" returns HEAT,
             * while a null or unlisted type such as "05" falls through to OTHER.
             */
            public CodeType getCodeType() {
                for (CodeType t : CodeType.values()) {
                    if (t.code.equals(type)) {
                        return t;
                    }
                }
                return CodeType.OTHER;
            }
        }
    }

    /** Alert level: the title's text colour and the logo's background. */
    public enum CodeLevel {
        /**
         * The colours are ARGB ints with full alpha, so they can be used directly as text colours
         * rather than as resource ids.
         */
        BLUE("01", 0xFF1565C0, R.drawable.alert_level_blue),
        YELLOW("02", 0xFF9E7C00, R.drawable.alert_level_yellow),
        ORANGE("03", 0xFFE65100, R.drawable.alert_level_orange),
        RED("04", 0xFFC62828, R.drawable.alert_level_red);

        private final String code;
        private final int textColor;
        private final int backgroundResource;

        CodeLevel(String code, int textColor, int backgroundResource) {
            this.code = code;
            this.textColor = textColor;
            this.backgroundResource = backgroundResource;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getBackgroundResource() {
            return backgroundResource;
        }
    }

    /** Alert type: its logo. */
    public enum CodeType {
        /**
         * Only these five codes have their own logo, and the codes are not consecutive, so any
         * code between them, such as "04", gets OTHER's logo.
         */
        TYPHOON("01", R.drawable.alert_type_typhoon),
        RAINSTORM("02", R.drawable.alert_type_rainstorm),
        SNOWSTORM("03", R.drawable.alert_type_snowstorm),
        HEAT("07", R.drawable.alert_type_heat),
        FOG("12", R.drawable.alert_type_fog),
        OTHER("", R.drawable.alert_type_other);

        private final String code;
        private final int logo;

        CodeType(String code, int logo) {
            this.code = code;
            this.logo = logo;
        }

        public int getLogo() {
            return logo;
        }
    }
}
