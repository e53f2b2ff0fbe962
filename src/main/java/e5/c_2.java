package e5;

public interface c_2 {
}
