package com.nordetra.domain;

import com.nordetra.dao.CategoryDao;

import app.core.LanguageUtils;
import app.repository.CategoryNameRepository;

/** Entity mapped to table "CATEGORY" ({@link CategoryDao}): a breaking-news category. */
public class Category implements DomainEntity {

    private Long id;
    private String name;
    private int priority;

    public Category() {
    }

    public Category(Long id, String name, int priority) {
        this.id = id;
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The name in the device language (or "en"), falling back to the category's own name. */
    public String getTranslatedName(CategoryNameRepository repository) {
        CategoryName translation = repository.findByLangAndCategoryId(LanguageUtils.resolveLanguage(repository), id);
        return translation != null ? translation.getName() : name;
    }
}
