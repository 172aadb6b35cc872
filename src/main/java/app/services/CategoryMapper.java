/*
 * Converts served categories into Category entities one for one, in input order, copying id, name
 * and priority; per-language names are mapped separately by CategoryNameMapper.
 */
package app.services;

import com.nordetra.domain.Category;

import java.util.ArrayList;
import java.util.List;

import breakingnews.CategoriesPayload.CategoryDto;

/** Maps the served breaking-news categories to Category rows. */
public class CategoryMapper {

    public List<Category> map(List<CategoryDto> dtos) {
        List<Category> categories = new ArrayList<>();
        for (CategoryDto dto : dtos) {
            categories.add(new Category(dto.getId(), dto.getName(), dto.getPriority()));
        }
        return categories;
    }
}
