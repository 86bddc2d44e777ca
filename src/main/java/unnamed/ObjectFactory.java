package unnamed;

public class ObjectFactory {

	public Payload create() {
		Payload result;
		
		result = new Payload();
		return result;
	}
}
