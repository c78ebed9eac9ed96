/*
 * Holds one string per supported language (en, fr, es), each starting empty. getValue returns the
 * one matching the language of Java's default locale.
 */
package app.workout.dto;

import java.util.Locale;

public final class TranslatedText {
    public String en = "";
    public String fr = "";
    public String es = "";

    public final String getEn() {
        return this.en;
    }

    public final void setEn(String en) {
        this.en = en;
    }

    public final String getFr() {
        return this.fr;
    }

    public final void setFr(String fr) {
        this.fr = fr;
    }

    public final String getEs() {
        return this.es;
    }

    public final void setEs(String es) {
        this.es = es;
    }

    /**
     * Any language other than fr or es falls back to en, and so does a null language. Each
     * hashCode match is confirmed with equals, so a different language with a colliding hash still
     * gets en.
     */
    public final String getValue() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        if (language != null) {
            // String switch on the language code: 3246 is "es", 3276 is "fr".
            int hashCode = language.hashCode();
            if (hashCode != 3246) {
                if (hashCode != 3276) {
                    return this.en;
                }
                if (language.equals("fr")) {
                    return this.fr;
                }
                return this.en;
            } else if (language.equals("es")) {
                return this.es;
            }
        }
        return this.en;
    }
}
