/*
 * Stores one name of a category in one language as a persistence entity, with its own id and the
 * owning category's key in category_id. After __setDaoSession attaches a session, getCategory
 * loads the referenced Category through the session's category DAO on first use and caches it
 * against the key it was loaded for. delete, update and refresh hand the entity to its own DAO.
 * Without a session each of these throws DaoException. setCategory updates the key and the cached
 * object together.
 */
package com.nordetra.domain;

import com.nordetra.dao.CategoryNameDao;

import de.greenrobot.dao.DaoException;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;

public class CategoryName implements DomainEntity {

    @Override
    public Long getId() {
        return id;
    }

    private Long id;
    private Long category_id;
    private String lang;
    private String name;
    /** Used to resolve relations */
    public transient DaoSession daoSession;
    /** Used for active entity operations. */
    public transient CategoryNameDao dao;
    private Category category;
    /**
     * Key the cached category was loaded for; null means nothing is cached, and any mismatch with
     * category_id forces a reload.
     */
    private Long category__resolvedKey;

    public CategoryName() {}

    public CategoryName(Long id) {
        this.id = id;
    }

    public CategoryName(Long id, Long category_id, String lang, String name) {
        this.id = id;
        this.category_id = category_id;
        this.lang = lang;
        this.name = name;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: dao becomes null too, so later delete, update and
        // refresh throw.
        dao = daoSession != null ? daoSession.getCategoryNameDao() : null;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCategory_id() {
        return category_id;
    }

    public void setCategory_id(Long category_id) {
        this.category_id = category_id;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** To-one relationship, resolved on first access. */
    public Category getCategory() {
        Long __key = this.category_id;
        // Reloads when nothing was resolved or category_id changed since: resolved for 5, then
        // setCategory_id(7), makes the next call load 7. With a null category_id the resolved key
        // stays null, so each call goes back to the DAO.
        if (category__resolvedKey == null || !category__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Category categoryNew = daoSession.getCategoryDao().load(__key);
            // The load runs outside the lock; only the two cache fields are set together under it.
            synchronized (this) {
                category = categoryNew;
            	category__resolvedKey = __key;
            }
        }
        return category;
    }

    public void setCategory(Category category) {
        synchronized (this) {
            this.category = category;
            // The key comes from the given category's id and is marked resolved, so getCategory
            // returns this object without a load; null clears both.
            category_id = category == null ? null : category.getId();
            category__resolvedKey = category_id;
        }
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (dao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }    
        dao.refresh(this);
    }

}
