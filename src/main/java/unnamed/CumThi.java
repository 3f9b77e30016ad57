package unnamed;

/**
 * An exam cluster: its id and name as the server lists them.
 */
public class CumThi {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
