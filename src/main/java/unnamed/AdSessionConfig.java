package unnamed;

public class AdSessionConfig extends AdConfig3 {
}
