/*
 * Plain data holder for the breaking-news categories response: a list of categories, each with an
 * id, name, priority and per-language names, read by the category mappers through the getters.
 */
package breakingnews;

import java.util.List;

// The breaking news categories, each with its name per language
public class CategoriesPayload {

    public List<CategoryDto> categories;

    public List<CategoryDto> getCategories() {
        return categories;
    }

    public static class CategoryDto {

        public Long id;
        public String name;
        /**
         * A primitive int, so a category whose priority is never set reads as 0.
         */
        public int priority;
        public List<NameDto> names;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPriority() {
            return priority;
        }

        public List<NameDto> getNames() {
            return names;
        }
    }

    public static class NameDto {

        public String lang;
        public String name;

        public String getLang() {
            return lang;
        }

        public String getName() {
            return name;
        }
    }
}
