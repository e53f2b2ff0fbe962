package e5;

public interface m0_2 {
}
