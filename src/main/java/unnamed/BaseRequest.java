/*
 * Abstract JSON task base holding a payload, a creation timestamp and a tag set alongside the
 * source.
 */
package unnamed;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BaseRequest extends JsonTask {
	protected final JSONObject payload;
	protected final long createdAt;
	protected final HashSet<String> tags;
	
	public BaseRequest(JsonSource source, HashSet<String> tags, JSONObject payload, long createdAt) {
		super(source);
		
		// Copies the tags so later changes to the caller's set do not reach this request.
		this.tags = new HashSet<String>(tags);
		this.payload = payload;
		this.createdAt = createdAt;
	}
}
