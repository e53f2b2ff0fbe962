package e5;

public interface t_2 {
}
