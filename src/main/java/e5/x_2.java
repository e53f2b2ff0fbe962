package e5;

public final class x_2 {
}
