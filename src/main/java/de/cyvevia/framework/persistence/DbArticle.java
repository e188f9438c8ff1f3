package de.cyvevia.framework.persistence;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.NotNull;

/**
 * A stored app document: its json and the time it was stored
 */
@Entity
public class DbArticle {

    @Id(autoincrement = true)
    private Long id;

    @NotNull
    @Index(unique = true)
    private String sophoraId;

    @NotNull
    private String json;

    private long storedAt;

    @Generated(hash = 1361137224)
    public DbArticle(Long id, @NotNull String sophoraId, @NotNull String json, long storedAt) {
        this.id = id;
        this.sophoraId = sophoraId;
        this.json = json;
        this.storedAt = storedAt;
    }

    @Generated(hash = 1108011545)
    public DbArticle() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSophoraId() {
        return this.sophoraId;
    }

    public void setSophoraId(String sophoraId) {
        this.sophoraId = sophoraId;
    }

    public String getJson() {
        return this.json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public long getStoredAt() {
        return this.storedAt;
    }

    public void setStoredAt(long storedAt) {
        this.storedAt = storedAt;
    }
}
