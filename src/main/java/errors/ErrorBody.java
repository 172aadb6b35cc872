/*
 * Error payload with three string fields, code, message and description, each with a plain getter
 * and setter; nothing is validated, so any of them may be null.
 */
package errors;

public class ErrorBody {

    private String code;
    private String message;
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
