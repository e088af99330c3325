package com.dorvizo.lovequotes.models;

/**
 * One quote row: its id, its text and whether it is liked (1) or not (0).
 */
public class Quotes_Model {
    private final int id;
    private final String quote;
    private int liked;

    public Quotes_Model(int id, String quote, int liked) {
        this.id = id;
        this.quote = quote;
        this.liked = liked;
    }

    public int getId() {
        return id;
    }

    public String getQuote() {
        return quote;
    }

    public int getLiked() {
        return liked;
    }

    /**
     * Only liked can change, so a row can follow a like or unlike without reloading. The values
     * are 1 for liked and 0 for not.
     */
    public void setLiked(int liked) {
        this.liked = liked;
    }
}
