/*
 * Builds one CategoryName per name of a served category, each carrying the category id and a null
 * row id.
 */
package app.services;

import com.nordetra.domain.CategoryName;

import java.util.ArrayList;
import java.util.List;

import breakingnews.CategoriesPayload.CategoryDto;
import breakingnews.CategoriesPayload.NameDto;

/** Maps a served category's names per language to CategoryName rows. */
public class CategoryNameMapper {

    public List<CategoryName> map(CategoryDto dto) {
        List<CategoryName> names = new ArrayList<>();
        // A category with an empty names list yields an empty list.
        for (NameDto name : dto.getNames()) {
            names.add(new CategoryName(null, dto.getId(), name.getLang(), name.getName()));
        }
        return names;
    }
}
