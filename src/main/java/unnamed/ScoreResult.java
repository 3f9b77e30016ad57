package unnamed;

/**
 * A candidate's nine subject scores, filled by Gson from the server's score object; a subject not
 * taken stays null.
 */
public class ScoreResult {
    private String toan;
    private String nguvan;
    private String ngoaingu;
    private String vatly;
    private String hoahoc;
    private String sinhhoc;
    private String lichsu;
    private String dialy;
    private String gdcd;

    public String getToan() {
        return toan;
    }

    public String getNguvan() {
        return nguvan;
    }

    public String getNgoaingu() {
        return ngoaingu;
    }

    public String getVatly() {
        return vatly;
    }

    public String getHoahoc() {
        return hoahoc;
    }

    public String getSinhhoc() {
        return sinhhoc;
    }

    public String getLichsu() {
        return lichsu;
    }

    public String getDialy() {
        return dialy;
    }

    public String getGdcd() {
        return gdcd;
    }
}
